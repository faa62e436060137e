/*
 * A badge that shows a count in an inflated TextView, hiding itself at zero and capping the text
 * at "99+".
 */
package cg.com.jumax.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cg.com.jumax.R;

public class OvalTextNum extends RelativeLayout {
    private TextView numText;
    public OvalTextNum(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_ovil, this);
        numText = (TextView) view.findViewById(R.id.tv);
    }

    public void setNum(int num) {
        // A negative count leaves both the visibility and the text as they were.
        if(num < 0) {
            return;
        }
        setVisibility(VISIBLE);
        // Zero hides the badge but leaves the old text. Counts from 1 to 99 are shown as they are,
        // and 150, for example, shows "99+".
        if(num == 0) {
            setVisibility(GONE);
        } else if(num < 100) {
            numText.setText(num + "");
        } else {
            numText.setText("99+");
        }
    }
}
