package rx.completable;

import app.compat2.ViewUtils;
import ga.d_2;

import java.util.concurrent.atomic.AtomicReference;

public final class SafeCompletableSubscribe extends ga.a_2 {
    public final d_2 source;
    
    public SafeCompletableSubscribe(d_2 source) {
        this.source = source;
    }
    
    @Override
    public void c(ga.c_2 observer) {
        SafeCompletableSubscribe.SafeEmitter emitter = new SafeCompletableSubscribe.SafeEmitter(observer);
        // The observer receives the emitter before the source runs, so it can dispose during
        // subscription.
        observer.b(emitter);
        
        try {
            this.source.d(emitter);
        } catch (Throwable ex) {
            ViewUtils.rethrowIfFatal(ex);
            
            Object current = emitter.get();
            ka.b_2 disposed = ka.b_2.DISPOSED;
            ia.b_2 andSet;
            int delivered;
            // getAndSet lets exactly one path claim termination. If completion already won, the
            // error is not delivered downstream. The earlier get() check skips the write when the
            // emitter is already DISPOSED.
            if (current != disposed && (andSet = emitter.getAndSet(disposed)) != disposed) {
                try {
                    emitter.downstream.c(ex);
                } finally {
                    // The previously held resource is disposed even if the downstream call throws.
                    if (andSet != null) {
                        andSet.d();
                    }
                    
                }
                
                delivered = 1;
            } else {
                delivered = 0;
            }
            
            // the error could not reach the observer, hand it to the global handler
            if (delivered == 0) {
                pa.a_2.b(ex);
            }
        }
        
    }
    
    /**
     * The reference holds the current resource, or DISPOSED once the emitter has terminated or
     * been disposed.
     */
    public static final class SafeEmitter extends AtomicReference<ia.b_2> implements ga.b_2, ia.b_2 {
        public final ga.c_2 downstream;
        
        public SafeEmitter(ga.c_2 downstream) {
            this.downstream = downstream;
        }
        
        /**
         * Completion reaches downstream at most once, and never after an error or after disposal.
         * The resource it replaces is disposed afterwards, even if downstream throws.
         */
        public void a() {
            Object current = this.get();
            ka.b_2 disposed = ka.b_2.DISPOSED;
            if (current != disposed) {
                ia.b_2 andSet = this.getAndSet(disposed);
                if (andSet != disposed) {
                    try {
                        this.downstream.a();
                    } finally {
                        if (andSet != null) {
                            andSet.d();
                        }
                        
                    }
                    
                }
            }
        }
        
        @Override
        public void d() {
            ka.b_2.a(this);
        }
        
        @Override
        public String toString() {
            return String.format("%s{%s}", SafeEmitter.class.getSimpleName(), super.toString());
        }
    }
}
