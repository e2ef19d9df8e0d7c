package com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller;

import androidx.activity.result.ActivityResultCallback;

/**
 * Passes an activity result to BetterActivityResult.callOnActivityResult without changing it.
 */
public final class BetterActivityResult1 implements ActivityResultCallback {

    public final BetterActivityResult fval_result;

    public BetterActivityResult1(BetterActivityResult fval_result) {
        this.fval_result = fval_result;
    }


    @Override
    public final void onActivityResult(Object o) {
        this.fval_result.callOnActivityResult(o);
    }
}
