/*
 * Abstract serializable base whose toString prints the first generic interface the subclass
 * implements, without the Kotlin function-package prefix.
 */
package app.intrinsics;

import java.io.Serializable;
import java.util.Objects;

public abstract class Lambda<R> implements Serializable {
  
  public Lambda(int arity) {
  }
  
  @Override
  public String toString() {
    Objects.requireNonNull(LambdaRenderer.instance);
    // Needs at least one implemented interface; with none, index 0 throws
    // ArrayIndexOutOfBoundsException.
    String rendered = getClass().getGenericInterfaces()[0].toString();
    // Strip the 21-character "kotlin.jvm.functions." prefix
    if (rendered.startsWith("kotlin.jvm.functions.")) {
      rendered = rendered.substring(21);
    }
    Preconditions.checkNotNullExpressionValue(rendered, "renderLambdaToString(this)");
    return rendered;
  }

}
