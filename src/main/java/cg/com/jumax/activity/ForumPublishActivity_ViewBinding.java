/*
 * Connects ForumPublishActivity to its layout. The constructor finds each view by id in the source
 * view, puts six of them in the activity's fields, and gives the click views listeners that
 * forward to target.setOnClick. Lookups go through ButterKnife's Utils, which throws with the
 * given description when a required view is missing or has the wrong type. After unbind() the
 * binding can't be used again, since target is null and a second call throws.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Binds the views of ForumPublishActivity and sends clicks from 23 views to its single setOnClick
 * method. unbind() undoes every binding and listener made here.
 */
public class ForumPublishActivity_ViewBinding<T extends ForumPublishActivity> implements Unbinder {
    /**
     * The activity being bound; set to null by unbind(), which is how a repeat call is detected.
     * The listeners capture the constructor's final parameter, not this field.
     */
    protected T target;

    /**
     * These references are kept only so unbind() can remove the click listeners. Only btn_add_cover is
     * also stored on the activity.
     */
    private View btnAddCover;
    private View actionUndo;
    private View actionRedo;
    private View actionBold;
    private View actionItalic;
    private View actionSubscript;
    private View actionSuperscript;
    private View actionStrikethrough;
    private View actionUnderline;
    private View actionHeading1;
    private View actionHeading2;
    private View actionHeading3;
    private View actionHeading4;
    private View actionIndent;
    private View actionOutdent;
    private View actionAlignLeft;
    private View actionAlignCenter;
    private View actionAlignRight;
    private View actionInsertImage;
    private View actionNumbers;
    private View actionBullets;
    private View btnSelectBoard;
    private View btnDeletePic;

    /**
     * Every id must exist in source, or construction throws at that lookup and leaves the later
     * fields and listeners unset.
     */
    public ForumPublishActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Finds the view and casts it to the field's type in one step; the string names the field
        // in the error thrown if the view is missing.
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.forum_publish, "field 'mLayout'", LinearLayout.class);
        target.mRichEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mRichEditor'", RichEditor.class);
        target.mPicWrapper = Utils.findRequiredViewAsType(source, R.id.pic_wrapper, "field 'mPicWrapper'", RelativeLayout.class);
        target.mIVPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIVPic'", ImageView.class);
        // Reused for each click-bound view in turn; each value is copied into its own field before
        // the next lookup replaces it.
        View view;
        // btn_add_cover is both a field and a click source, so it is found once as a plain View
        // and then cast, and that one lookup serves both uses.
        view = Utils.findRequiredView(source, R.id.btn_add_cover, "field 'mBtnAddCover' and method 'setOnClick'");
        // castView checks that the found view really is an ImageView and names mBtnAddCover in the
        // error if it is not.
        target.mBtnAddCover = Utils.castView(view, R.id.btn_add_cover, "field 'mBtnAddCover'", ImageView.class);
        btnAddCover = view;
        // DebouncingOnClickListener drops clicks that come in before the first one has been
        // handled, so a quick double tap calls setOnClick only once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each listener passes on the clicked view itself, so setOnClick can tell the
                // buttons apart by id.
                target.setOnClick(p0);
            }
        });
        // The title field gets no click listener, so no view is stored for it here and unbind only
        // clears the activity's field.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitle'", EditText.class);
        // From here on the views only take clicks; they are stored on this binding, not on the
        // activity.
        view = Utils.findRequiredView(source, R.id.action_undo, "method 'setOnClick'");
        actionUndo = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_redo, "method 'setOnClick'");
        actionRedo = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_bold, "method 'setOnClick'");
        actionBold = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_italic, "method 'setOnClick'");
        actionItalic = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_subscript, "method 'setOnClick'");
        actionSubscript = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_superscript, "method 'setOnClick'");
        actionSuperscript = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_strikethrough, "method 'setOnClick'");
        actionStrikethrough = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_underline, "method 'setOnClick'");
        actionUnderline = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_heading1, "method 'setOnClick'");
        actionHeading1 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_heading2, "method 'setOnClick'");
        actionHeading2 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_heading3, "method 'setOnClick'");
        actionHeading3 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_heading4, "method 'setOnClick'");
        actionHeading4 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_indent, "method 'setOnClick'");
        actionIndent = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_outdent, "method 'setOnClick'");
        actionOutdent = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_align_left, "method 'setOnClick'");
        actionAlignLeft = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_align_center, "method 'setOnClick'");
        actionAlignCenter = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_align_right, "method 'setOnClick'");
        actionAlignRight = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        // Along with btn_add_cover, this button opens the image chooser; setOnClick sets the pick
        // target before opening it.
        view = Utils.findRequiredView(source, R.id.action_insert_image, "method 'setOnClick'");
        actionInsertImage = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_numbers, "method 'setOnClick'");
        actionNumbers = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_bullets, "method 'setOnClick'");
        actionBullets = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        // Board button; setOnClick shows the picker only once the board list has loaded.
        view = Utils.findRequiredView(source, R.id.btn_select_board, "method 'setOnClick'");
        btnSelectBoard = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        // Delete button for the cover preview; setOnClick hides the preview and clears the cover
        // URL.
        view = Utils.findRequiredView(source, R.id.btn_delete_pic, "method 'setOnClick'");
        btnDeletePic = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
    }

    /**
     * Meant to run once per binding; afterwards the activity's bound fields are null.
     */
    @Override
    public void unbind() {
        // Read into a local first, so the null check and the clearing below work on the same
        // value.
        T target = this.target;
        // A second call finds target null and throws instead of touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Removes the activity's references to its views, so code that runs after unbinding must
        // not use them.
        target.mLayout = null;
        target.mRichEditor = null;
        target.mPicWrapper = null;
        target.mIVPic = null;
        // mBtnAddCover is the same view as btnAddCover, whose listener is removed separately
        // below.
        target.mBtnAddCover = null;
        target.mTitle = null;

        // Each listener is removed before its view reference is dropped, so the view no longer
        // holds a listener that captures the activity.
        btnAddCover.setOnClickListener(null);
        btnAddCover = null;
        actionUndo.setOnClickListener(null);
        actionUndo = null;
        actionRedo.setOnClickListener(null);
        actionRedo = null;
        actionBold.setOnClickListener(null);
        actionBold = null;
        actionItalic.setOnClickListener(null);
        actionItalic = null;
        actionSubscript.setOnClickListener(null);
        actionSubscript = null;
        actionSuperscript.setOnClickListener(null);
        actionSuperscript = null;
        actionStrikethrough.setOnClickListener(null);
        actionStrikethrough = null;
        actionUnderline.setOnClickListener(null);
        actionUnderline = null;
        actionHeading1.setOnClickListener(null);
        actionHeading1 = null;
        actionHeading2.setOnClickListener(null);
        actionHeading2 = null;
        actionHeading3.setOnClickListener(null);
        actionHeading3 = null;
        actionHeading4.setOnClickListener(null);
        actionHeading4 = null;
        actionIndent.setOnClickListener(null);
        actionIndent = null;
        actionOutdent.setOnClickListener(null);
        actionOutdent = null;
        actionAlignLeft.setOnClickListener(null);
        actionAlignLeft = null;
        actionAlignCenter.setOnClickListener(null);
        actionAlignCenter = null;
        actionAlignRight.setOnClickListener(null);
        actionAlignRight = null;
        actionInsertImage.setOnClickListener(null);
        actionInsertImage = null;
        actionNumbers.setOnClickListener(null);
        actionNumbers = null;
        actionBullets.setOnClickListener(null);
        actionBullets = null;
        // The last two listeners are cleared like the rest; after this, no view bound here still
        // forwards clicks to the activity.
        btnSelectBoard.setOnClickListener(null);
        btnSelectBoard = null;
        btnDeletePic.setOnClickListener(null);
        btnDeletePic = null;

        // Marks the bindings as cleared. The check at the start of unbind() relies on this.
        this.target = null;
    }
}
