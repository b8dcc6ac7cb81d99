package unnamed;

import android.widget.TextView;

public class CountdownTextHolder extends ViewHolderBase {
    public CountdownTextHolder(TextView view) {
        super(view);
    }

    @Override
    public void setSecondsLeft(int secondsLeft) {
        long j1 = System.currentTimeMillis();
        TextView textView = getView();
        if (null != textView) {
            textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), secondsLeft));
        }
        if (secondsLeft < 0) {
            ViewUtils2.hide(textView);
        }
        long l = System.currentTimeMillis();
        long j2 = l - j1;
        if (j2 > 1709279394486l) {
            System.out.println(l - j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
