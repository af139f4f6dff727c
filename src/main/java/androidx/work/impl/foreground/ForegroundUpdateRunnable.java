/*
 * Loads a work spec by id from the work database and, when it has constraints, registers it with
 * the foreground dispatcher so the dispatcher's constraints tracker starts watching it. A spec
 * missing from the database is skipped without error.
 */
package androidx.work.impl.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpec;

public class ForegroundUpdateRunnable implements Runnable {
   public final SystemForegroundDispatcher processor;
   public final WorkDatabase workDatabase;
   public final String workSpecId;

   public ForegroundUpdateRunnable(SystemForegroundDispatcher processor, WorkDatabase workDatabase, String workSpecId) {
      this.processor = processor;
      this.workDatabase = workDatabase;
      this.workSpecId = workSpecId;
   }

   public void run() {
      WorkSpec workSpec = this.workDatabase.workSpecDao().getWorkSpec(this.workSpecId);
      // Only work with constraints needs to be tracked.
      if (workSpec != null && workSpec.hasConstraints()) {
         SystemForegroundDispatcher dispatcher = this.processor;
         // The map, the tracked set and the tracker are updated together under the dispatcher's
         // lock, and replace is handed the whole tracked set, not just the new spec.
         synchronized(dispatcher.mLock){
            dispatcher.mWorkSpecById.put(this.workSpecId, workSpec);
            dispatcher.mTrackedWorkSpecs.add(workSpec);
            dispatcher.mConstraintsTracker.replace(dispatcher.mTrackedWorkSpecs);
         }
      }
   }
}
