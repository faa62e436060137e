package cg.com.jumax.widgets;

import android.app.Dialog;
import android.content.Context;

/**
 * 对话框基类. Only used as a field type.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
