package app.compat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

public class LifecycleActivity extends Activity implements LifecycleOwner, KeyEventDispatcher.Component {
   public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

   @Override
   public Lifecycle getLifecycle() {
      return this.lifecycleRegistry;
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      LifecycleRegistry lifecycleRegistry = this.lifecycleRegistry;
      Lifecycle.State state = Lifecycle.State.CREATED;
      // The registry is moved to CREATED before the superclass saves state, and this order is
      // kept.
      lifecycleRegistry.markState(state);

      super.onSaveInstanceState(outState);
   }

   @Override
   public boolean dispatchKeyEvent(KeyEvent event) {
      View decor = this.getWindow().getDecorView();
      // If dispatchBeforeHierarchy consumes the event on the decor view, dispatch stops there.
      // Otherwise the event goes to KeyEventDispatcher.dispatchKeyEvent.
      return decor != null && KeyEventDispatcher.dispatchBeforeHierarchy(decor, event) ? true : KeyEventDispatcher.dispatchKeyEvent(this, decor, this, event);
   }

   @Override
   public boolean dispatchKeyShortcutEvent(KeyEvent event) {
      View decor = this.getWindow().getDecorView();
      return decor != null && KeyEventDispatcher.dispatchBeforeHierarchy(decor, event) ? true : super.dispatchKeyShortcutEvent(event);
   }

   /**
    * Calls the framework dispatchKeyEvent directly, skipping the override above, so it cannot
    * re-enter that override.
    */
   @Override
   public boolean superDispatchKeyEvent(KeyEvent event) {
      return super.dispatchKeyEvent(event);
   }

   @Override
   @SuppressLint("RestrictedApi")
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate, so ReportFragment receives an activity whose creation has
      // already run.
      ReportFragment.injectIfNeededIn(this);
   }
}
