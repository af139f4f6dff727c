/*
 * Builds a Completable from a CompletableOnSubscribe callback and gives that callback a
 * SafeEmitter, which lets at most one terminal signal reach the observer. The emitter's atomic
 * reference holds the resource set through setDisposable or setCancellable. The first onComplete
 * or error swaps in DISPOSED, signals downstream and then disposes the old resource. A throwable
 * thrown by the callback goes through the same swap as an error. If the emitter is already
 * finished or disposed, the throwable goes to RxJavaPlugins.onError instead.
 */
package rx.completable;

import app.compat2.ViewUtils;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.internal.disposables.CancellableDisposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class SafeCompletableSubscribe extends Completable {
    public final CompletableOnSubscribe source;
    
    public SafeCompletableSubscribe(CompletableOnSubscribe source) {
        this.source = source;
    }
    
    @Override
    public void subscribeActual(CompletableObserver observer) {
        SafeCompletableSubscribe.SafeEmitter emitter = new SafeCompletableSubscribe.SafeEmitter(observer);
        // The observer receives the emitter before the callback runs, so it can dispose during the
        // callback and make later signals be dropped.
        observer.onSubscribe(emitter);
        
        try {
            this.source.subscribe(emitter);
        } catch (Throwable ex) {
            ViewUtils.rethrowIfFatal(ex);
            
            // This repeats tryOnError inline: the plain get skips a write when already DISPOSED,
            // and getAndSet lets only one caller win a race.
            Object current = emitter.get();
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            Disposable andSet;
            int delivered;
            if (current != disposed && (andSet = emitter.getAndSet(disposed)) != disposed) {
                try {
                    emitter.downstream.onError(ex);
                } finally {
                    // The old resource is disposed in finally, so it is released even if
                    // downstream.onError throws.
                    if (andSet != null) {
                        andSet.dispose();
                    }
                    
                }
                
                delivered = 1;
            } else {
                delivered = 0;
            }
            
            // the error could not reach the observer, hand it to the global handler
            if (delivered == 0) {
                RxJavaPlugins.onError(ex);
            }
        }
        
    }
    
    /**
     * The reference is null before any resource is set, DISPOSED once finished or disposed, and
     * otherwise the current resource.
     */
    public static final class SafeEmitter extends AtomicReference<Disposable> implements CompletableEmitter, Disposable {
        public final CompletableObserver downstream;
        
        public SafeEmitter(CompletableObserver downstream) {
            this.downstream = downstream;
        }
        
        @Override
        public void onComplete() {
            // Checking get first avoids writing to a finished emitter; getAndSet then decides
            // races, for example onComplete against onError: only the caller that sees a value
            // other than DISPOSED signals.
            Object current = this.get();
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            if (current != disposed) {
                Disposable andSet = this.getAndSet(disposed);
                if (andSet != disposed) {
                    try {
                        this.downstream.onComplete();
                    } finally {
                        // A null previous value means no resource was ever set, so there is
                        // nothing to dispose.
                        if (andSet != null) {
                            andSet.dispose();
                        }
                        
                    }
                    
                }
            }
        }
        
        /**
         * Like onComplete: the error reaches downstream at most once, and never after completion
         * or after disposal. Returns false when it could not be delivered.
         */
        @Override
        public boolean tryOnError(Throwable t) {
            if (t == null) {
                // A null throwable is replaced, so downstream never receives a null error.
                t = new NullPointerException("onError called with null.");
            }
            if (this.get() != DisposableHelper.DISPOSED) {
                Disposable andSet = this.getAndSet(DisposableHelper.DISPOSED);
                if (andSet != DisposableHelper.DISPOSED) {
                    try {
                        this.downstream.onError(t);
                    } finally {
                        if (andSet != null) {
                            andSet.dispose();
                        }
                    }
                    return true;
                }
            }
            return false;
        }

        // An error that can no longer be delivered goes to the global handler.
        @Override
        public void onError(Throwable t) {
            if (!tryOnError(t)) {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void setDisposable(Disposable d) {
            // set disposes the resource it replaces, and disposes d at once if the emitter is
            // already DISPOSED.
            DisposableHelper.set(this, d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            // Wraps the Cancellable so that disposing or finishing the emitter calls its cancel
            // method.
            setDisposable(new CancellableDisposable(c));
        }

        @Override
        public void dispose() {
            // After this, onComplete does nothing and onError goes to the global handler.
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
        
        @Override
        public String toString() {
            // Prints the class name around the held reference, for example SafeEmitter{DISPOSED}
            // once finished.
            return String.format("%s{%s}", SafeEmitter.class.getSimpleName(), super.toString());
        }
    }
}
