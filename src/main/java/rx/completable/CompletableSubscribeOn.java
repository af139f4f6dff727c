package rx.completable;

import ga.e_2;
import ka.d_2;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableSubscribeOn extends ga.a_2 {
    public final ga.a_2 source;
    public final e_2 scheduler;
    
    public CompletableSubscribeOn(ga.a_2 source, e_2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }
    
    @Override
    public void c(ga.c_2 observer) {
        // Downstream gets parent before the scheduler call, so it can dispose before the source is
        // subscribed.
        CompletableSubscribeOn.SubscribeOnObserver parent = new CompletableSubscribeOn.SubscribeOnObserver(observer, this.source);
        observer.b(parent);
        ia.b_2 scheduled = this.scheduler.b(parent);
        // The scheduled result is kept in task so that d() can dispose it as well.
        ka.b_2.e(parent.task, scheduled);
    }
    
    public static final class SubscribeOnObserver extends AtomicReference<ia.b_2> implements ga.c_2, ia.b_2, Runnable {
        public final ga.c_2 downstream;
        public final d_2 task;
        public final ga.a_2 source;
        
        public SubscribeOnObserver(ga.c_2 downstream, ga.a_2 source) {
            this.downstream = downstream;
            this.source = source;
            this.task = new d_2();
        }
        
        @Override
        public void b(ia.b_2 d) {
            ka.b_2.f(this, d);
        }
        
        @Override
        public void c(Throwable e) {
            this.downstream.c(e);
        }
        
        @Override
        public void a() {
            this.downstream.a();
        }
        
        @Override
        public void d() {
            // Disposes both the upstream resource and the scheduled task.
            ka.b_2.a(this);
            this.task.d();
        }
        
        @Override
        public void run() {
            // Subscription to the source happens on whatever thread the scheduler runs this on.
            this.source.b(this);
        }
    }
}
