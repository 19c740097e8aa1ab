/*
 * Cancels the JavaScript dialog result when the dialog is cancelled, so the page receives an
 * answer.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultCancelListener implements DialogInterface.OnCancelListener {
    public final JsResult jsResult;

    public JsResultCancelListener(JsResult jsResult) {
        this.jsResult = jsResult;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        JsResult jsResult = this.jsResult;
        jsResult.cancel();
    }
}
