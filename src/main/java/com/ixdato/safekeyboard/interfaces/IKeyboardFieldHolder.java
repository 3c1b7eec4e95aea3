/*
 * Getters a keyboard needs from its host field: editable text and selection, the context and
 * window for its dialog, soft input mode, view-adjust settings such as root view, margin and dp
 * distances, preview and screen-capture options, and registration state.
 */
package com.ixdato.safekeyboard.interfaces;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.Window;

public interface IKeyboardFieldHolder {
    String getIxdatoKeyboardWrap();

    Editable getEditableText();

    int length();

    Editable getText();

    int getInCreaseDialogDistanceDp();

    void setSelection(int selection);

    int getSelectionEnd();

    int getSelectionStart();

    String getJSONName();

    Context getDialogContext();

    int getSoftInputMode();

    boolean hasRegisterSucc();

    Window getWindow_2();

    int getMoveMarginDistance();

    View getMoveRootView();

    boolean enableAdustView();

    Context getContext();

    @SuppressWarnings("unused")
    boolean popUpKeyboardAgainRandom();

    boolean useWrapViewAdjectKeyboardPreview();

    int getPreviewViewDistanceKeySizeDp();

    boolean isDisableCatupreScreen();
}
