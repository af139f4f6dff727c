package rx.completable;

import ga.e_2;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableObserveOn extends ga.a_2 {
    public final ga.a_2 source;
    public final e_2 scheduler;
    
    public CompletableObserveOn(ga.a_2 source, e_2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }
    
    @Override
    public void c(ga.c_2 observer) {
        this.source.b(new CompletableObserveOn.ObserveOnObserver(observer, this.scheduler));
    }
    
    public static final class ObserveOnObserver extends AtomicReference<ia.b_2> implements ga.c_2, ia.b_2, Runnable {
        public final ga.c_2 downstream;
        public final e_2 scheduler;
        public Throwable error;
        
        public ObserveOnObserver(ga.c_2 downstream, e_2 scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }
        
        @Override
        public void b(ia.b_2 d) {
            if (ka.b_2.f(this, d)) {
                // Downstream is notified only when the first resource is accepted into this
                // reference.
                this.downstream.b(this);
            }
            
        }
        
        @Override
        public void c(Throwable e) {
            // The error must be stored before this runnable is handed to the scheduler, so that
            // run() can tell an error from a completion.
            this.error = e;
            ka.b_2.e(this, this.scheduler.b(this));
        }
        
        @Override
        public void a() {
            ka.b_2.e(this, this.scheduler.b(this));
        }
        
        @Override
        public void d() {
            ka.b_2.a(this);
        }
        
        @Override
        public void run() {
            Throwable ex = this.error;
            if (ex != null) {
                // Clearing the field drops the reference to the error once it has been delivered.
                this.error = null;
                this.downstream.c(ex);
            } else {
                this.downstream.a();
            }
            
        }
    }
}
