/*
 * Wraps one AndroidX activity-result registration. registerActivityForResult registers a
 * StartActivityForResult contract on the caller, and launcher starts the activity.
 * callOnActivityResult forwards each result to whichever onActivityResult callback is set at that
 * moment.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * An activity-result launcher registered on a caller; each result is handed to the pending
 * callback, if one is set.
 */
public class BetterActivityResult<Input, Result> {
    public final ActivityResultLauncher<Input> launcher;
    public ActivityResultCallback<Result> onActivityResult;

    public static BetterActivityResult<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller caller) {
        return new BetterActivityResult<>(caller, new ActivityResultContracts.StartActivityForResult());
    }

    @SuppressWarnings("unchecked")
    private BetterActivityResult(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract) {
        // AndroidX requires registration before the caller's lifecycle reaches STARTED, so the
        // factory belongs in a field initialiser or onCreate; a later call throws
        // IllegalStateException.
        this.launcher = caller.registerForActivityResult(contract, new BetterActivityResult1(this));
    }

    @SuppressWarnings("unchecked")
    public void callOnActivityResult(Object result) {
        // With no callback set, the result is dropped. The cast is unchecked, so a wrong type
        // fails only where the callback uses the value.
        if (onActivityResult != null) {
            onActivityResult.onActivityResult((Result) result);
        }
    }
}
