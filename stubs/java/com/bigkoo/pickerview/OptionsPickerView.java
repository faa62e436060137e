// Stand-in for Android-PickerView's OptionsPickerView (not served). Instead of wheels it shows its options
// in a plain list dialog (android.app.AlertDialog): tapping a row of the first level either reports
// onOptionsSelect(row, 0, 0) or, when a second level was given, opens that row's second-level list, whose
// tap reports onOptionsSelect(row, subRow, 0). Rows show getPickerViewText() when the item has it, else
// toString(). The colour, size and label setters of the Builder are kept but a plain dialog has no use
// for them.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import java.lang.reflect.Method;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        final Context context;
        final OnOptionsSelectListener listener;
        String title = "";
        String submitText;
        String cancelText;
        int option1;
        int option2;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public OptionsPickerView build() {
            OptionsPickerView picker = new OptionsPickerView();
            picker.init(this);
            return picker;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        /**
         * Stored, but init never copies it, so no button ever shows this text; the library labels
         * its confirm button with it.
         */
        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        /**
         * Kept in the Builder, but init never copies these indices, so the list opens with no row
         * marked, unlike the library, whose wheels start at these positions.
         */
        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        /** Not used by a list dialog. */
        public Builder setContentTextSize(int size) {
            return this;
        }

        /** Not used. */
        public Builder setDividerColor(int color) {
            return this;
        }

        /** Not used. */
        public Builder setBgColor(int color) {
            return this;
        }

        /** Not used. */
        public Builder setTitleBgColor(int color) {
            return this;
        }

        /** Not used. */
        public Builder setTitleColor(int color) {
            return this;
        }

        /** Not used. */
        public Builder setCancelColor(int color) {
            return this;
        }

        /** Not used. */
        public Builder setSubmitColor(int color) {
            return this;
        }

        /** Not used. */
        public Builder setTextColorCenter(int color) {
            return this;
        }

        /** Not used. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** Not used. */
        public Builder setLabels(String label1, String label2, String label3) {
            return this;
        }

        /** Not used. */
        public Builder setBackgroundId(int backgroundId) {
            return this;
        }
    }

    private Context context;
    private OnOptionsSelectListener listener;
    private String title;
    private String cancelText;
    private List<T> options1;
    private List<List<T>> options2;
    private AlertDialog dialog;

    protected OptionsPickerView() {
    }

    void init(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        title = builder.title;
        cancelText = builder.cancelText;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options1 = options1Items;
        options2 = options2Items;
    }

    public void show() {
        showList(options1, new Chosen() {
            @Override
            public void on(final int row) {
                List<T> second = options2 == null || row >= options2.size() ? null : options2.get(row);
                if (second == null || second.isEmpty()) {
                    select(row, 0);
                    return;
                }
                showList(second, new Chosen() {
                    @Override
                    public void on(int subRow) {
                        select(row, subRow);
                    }
                });
            }
        });
    }

    private interface Chosen {
        void on(int row);
    }

    private void select(int option1, int option2) {
        if (listener != null) {
            // The view argument is always null here, unlike the library, which passes the view
            // that was clicked.
            listener.onOptionsSelect(option1, option2, 0, null);
        }
    }

    private void showList(List<T> items, final Chosen chosen) {
        int count = items == null ? 0 : items.size();
        CharSequence[] labels = new CharSequence[count];
        for (int i = 0; i < count; i++) {
            labels[i] = label(items.get(i));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        chosen.on(which);
                    }
                })
                .setNegativeButton(TextUtils.isEmpty(cancelText) ? context.getString(android.R.string.cancel) : cancelText, null);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        dialog = builder.show();
    }

    private static String label(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method text = item.getClass().getMethod("getPickerViewText");
            Object value = text.invoke(item);
            if (value != null) {
                return value.toString();
            }
        } catch (ReflectiveOperationException ignored) {
            // no picker text: fall back to toString
        }
        return item.toString();
    }
}
