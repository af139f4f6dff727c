/*
 * Wraps a Completable so that the subscription to the source is made on the given scheduler.
 * subscribeActual first gives the observer a SubscribeOnObserver and then schedules that object's
 * run, which subscribes to the source from the scheduler's thread. The atomic reference holds the
 * upstream Disposable and task holds the scheduled work, and dispose cancels both. Completion and
 * errors pass straight through on whatever thread the source signals from.
 */
package rx.completable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableSubscribeOn extends Completable {
    public final Completable source;
    public final Scheduler scheduler;
    
    public CompletableSubscribeOn(Completable source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }
    
    @Override
    public void subscribeActual(CompletableObserver observer) {
        CompletableSubscribeOn.SubscribeOnObserver parent = new CompletableSubscribeOn.SubscribeOnObserver(observer, this.source);
        // onSubscribe comes before scheduling, so downstream can dispose before the source is ever
        // subscribed.
        observer.onSubscribe(parent);
        Disposable scheduled = this.scheduler.scheduleDirect(parent);
        // The scheduled result is kept in task so that dispose() can dispose it as well.
        DisposableHelper.replace(parent.task, scheduled);
    }
    
    /**
     * Acts as the downstream's Disposable, the source's observer and the scheduled Runnable, all
     * in one object.
     */
    public static final class SubscribeOnObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
        public final CompletableObserver downstream;
        /**
         * Holds the scheduled subscription so that dispose can cancel it if it has not run yet.
         */
        public final SequentialDisposable task;
        public final Completable source;
        
        public SubscribeOnObserver(CompletableObserver downstream, Completable source) {
            this.downstream = downstream;
            this.source = source;
            this.task = new SequentialDisposable();
        }
        
        @Override
        public void onSubscribe(Disposable d) {
            // The upstream Disposable is only stored, because downstream already received this
            // object in subscribeActual.
            DisposableHelper.setOnce(this, d);
        }
        
        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }
        
        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }
        
        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            // Both the upstream and the pending scheduled subscription are cancelled, covering
            // disposal before and after run.
            this.task.dispose();
        }
        
        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
        
        @Override
        public void run() {
            this.source.subscribe(this);
        }
    }
}
