/*
 * Wraps a Completable so that its completion or error reaches the observer on the given scheduler.
 * Subscribing subscribes the source with an ObserveOnObserver, which passes onSubscribe on at
 * once. On onComplete or onError it stores any error and schedules itself. Its run method then
 * sends the stored error, or completion, downstream on the scheduler's thread.
 */
package rx.completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableObserveOn extends Completable {
    public final Completable source;
    public final Scheduler scheduler;
    
    public CompletableObserveOn(Completable source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }
    
    @Override
    public void subscribeActual(CompletableObserver observer) {
        this.source.subscribe(new CompletableObserveOn.ObserveOnObserver(observer, this.scheduler));
    }
    
    /**
     * The atomic reference first holds the upstream Disposable and later the scheduled task, so
     * dispose cancels whichever one is current.
     */
    public static final class ObserveOnObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
        public final CompletableObserver downstream;
        public final Scheduler scheduler;
        public Throwable error;
        
        public ObserveOnObserver(CompletableObserver downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }
        
        @Override
        public void onSubscribe(Disposable d) {
            // setOnce accepts only the first upstream Disposable, so downstream.onSubscribe is
            // called at most once from here.
            if (DisposableHelper.setOnce(this, d)) {
                this.downstream.onSubscribe(this);
            }
            
        }
        
        @Override
        public void onError(Throwable e) {
            // The error is written before scheduling, so run finds it when it executes; a null
            // field means completion.
            this.error = e;
            // replace swaps in the scheduled task without disposing the finished upstream, so a
            // later dispose cancels the pending delivery.
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }
        
        @Override
        public void onComplete() {
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }
        
        @Override
        public void dispose() {
            // Disposes whatever the reference holds: the upstream before a terminal signal, the
            // scheduled delivery after one.
            DisposableHelper.dispose(this);
        }
        
        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
        
        @Override
        public void run() {
            Throwable ex = this.error;
            if (ex != null) {
                // The field is cleared before emitting, so the throwable is not retained after
                // delivery.
                this.error = null;
                this.downstream.onError(ex);
            } else {
                this.downstream.onComplete();
            }
            
        }
    }
}
