package com.misatia.sxpt.Utils.updateUtlis;

/**
 * Called on the main thread when an update is found, before the update dialog is shown. The
 * controller passed in is that dialog, so a listener can either start the download at once with
 * update(...) (the dialog is then not shown) or change the dialog, e.g. with setInfo. Both forms
 * are called; override the one you need. url is the apk url of the update.
 */
public abstract class UpdateDownloadListener {

    public void onUpdate(UpdateController updateController, String url) {
    }

    public void onUpdate(UpdateDialogController updateDialog, String url) {
    }
}
