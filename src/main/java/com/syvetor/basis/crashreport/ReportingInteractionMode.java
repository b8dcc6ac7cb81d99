package com.syvetor.basis.crashreport;

/** How the user learns of a crash report: not at all, by a toast, a notification or a dialog. */
public enum ReportingInteractionMode {
    SILENT,
    TOAST,
    NOTIFICATION,
    DIALOG
}
