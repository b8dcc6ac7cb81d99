package unnamed;

import android.widget.TextView;

/** Holds the countdown text view of an ad view and shows the seconds left in it. */
public abstract class ViewHolderBase {

    private final TextView view;

    public ViewHolderBase(TextView view) {
        this.view = view;
    }

    public TextView getView() {
        return view;
    }

    public abstract void setSecondsLeft(int secondsLeft);
}
