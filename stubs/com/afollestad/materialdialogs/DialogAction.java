// Stand-in for com.afollestad:material-dialogs (core 0.9.x) DialogAction: the served AAR needs the old support
// library, which cannot live beside AndroidX. Only the members the app calls.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
