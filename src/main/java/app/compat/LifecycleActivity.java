package app.compat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.i_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.x_2;

import m0.e_2;

public class LifecycleActivity extends Activity implements m_2, e_2.a_2 {
   public n_2 lifecycleRegistry = new n_2(this);

   @Override
   public void onSaveInstanceState(Bundle outState) {
      n_2 lifecycleRegistry = this.lifecycleRegistry;
      i_2.c_2 state = i_2.c_2.CREATED;
      lifecycleRegistry.d("markState");
      lifecycleRegistry.d("setCurrentState");
      // The registry is moved to CREATED before the superclass saves state, and this order is
      // kept.
      lifecycleRegistry.g(state);

      super.onSaveInstanceState(outState);
   }

   @Override
   public boolean dispatchKeyEvent(KeyEvent event) {
      View decor = this.getWindow().getDecorView();
      // If e_2.a consumes the event on the decor view, dispatch stops there. Otherwise the event
      // goes to e_2.b.
      return decor != null && e_2.a(decor, event) ? true : e_2.b(this, decor, this, event);
   }

   @Override
   public boolean dispatchKeyShortcutEvent(KeyEvent event) {
      View decor = this.getWindow().getDecorView();
      return decor != null && e_2.a(decor, event) ? true : super.dispatchKeyShortcutEvent(event);
   }

   /**
    * f calls the framework dispatchKeyEvent directly, skipping the override above, so it cannot
    * re-enter that override.
    */
   @Override
   public boolean f(KeyEvent event) {
      return super.dispatchKeyEvent(event);
   }

   @Override
   @SuppressLint("RestrictedApi")
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs after super.onCreate, so x_2.c receives an activity whose creation has already run.
      x_2.c(this);
   }
}
