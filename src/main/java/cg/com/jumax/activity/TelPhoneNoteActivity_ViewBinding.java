/*
 * Assigns the contacts screen's sticky-header list, pinyin side bar, letter overlay and search box
 * from the layout by id, each checked for presence and type when bound. unbind clears the four
 * fields and the target reference; because the target is nulled, a second unbind throws. No click
 * handlers are attached here; the activity sets its own listeners in initView.
 */
package cg.com.jumax.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cg.com.jumax.R;
import cg.com.jumax.widgets.PinYinSideBar;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class TelPhoneNoteActivity_ViewBinding<T extends TelPhoneNoteActivity> implements Unbinder {
  protected T target;

  public TelPhoneNoteActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvContacts = Utils.findRequiredViewAsType(source, R.id.lv_contacts, "field 'lvContacts'", StickyListHeadersListView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.py_side_bar, "field 'sidebar'", PinYinSideBar.class);
    target.letter = Utils.findRequiredViewAsType(source, R.id.tv_contact_letter, "field 'letter'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_contact, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvContacts = null;
    target.sidebar = null;
    target.letter = null;
    target.etSearch = null;

    this.target = null;
  }
}
