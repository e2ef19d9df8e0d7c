/*
 * Adapts BetterActivityResult to ActivityResultCallback by forwarding each result object unchanged
 * to its callOnActivityResult.
 */
package com.ixvetec.Moviestylephotoeditor.Movie_ADMODULE_Controller;

import androidx.activity.result.ActivityResultCallback;

public final class BetterActivityResult1 implements ActivityResultCallback {

    public final BetterActivityResult betterActivityResult;

    public BetterActivityResult1(BetterActivityResult betterActivityResult) {
        this.betterActivityResult = betterActivityResult;
    }


    @Override
    public final void onActivityResult(Object o) {
        this.betterActivityResult.callOnActivityResult(o);
    }
}
