/*
 * Ties ForumReplyActivity's four view fields to views found by id under source, each lookup
 * failing through Utils.findRequiredViewAsType if the view is missing or of the wrong type. unbind
 * clears the same fields and the target, so they must not be used afterwards.
 */
package cg.com.jumax.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

public class ForumReplyActivity_ViewBinding<T extends ForumReplyActivity> implements Unbinder {
    protected T target;

    public ForumReplyActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mLayout = Utils.findRequiredViewAsType(source, R.id.reply_wrapper, "field 'mLayout'", LinearLayout.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'mEditText'", EditText.class);
        target.mPicture = Utils.findRequiredViewAsType(source, R.id.pic_wrapper, "field 'mPicture'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Clearing target makes a second unbind throw IllegalStateException instead of silently
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLayout = null;
        target.mEditText = null;
        target.mPicture = null;
        target.mToolbar = null;

        this.target = null;
    }
}
