/*
 * Completion observer for background database writes: it ignores the subscription handle and only
 * logs, either an error with its stack trace or a completion message, under one tag.
 */
package fav;

import android.util.Log;

import app.intrinsics.Preconditions;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public final class DbSingletonObserver implements CompletableObserver {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Preconditions.checkNotNullExpressionValue(e, "e");
        Log.e("DbSingleton", "onError: ", e);
    }

    @Override
    public void onComplete() {
        Log.i("DbSingleton", "onComplete: ");
    }
}
