/*
 * Supplies the rows of a spinner's dropdown list. Subclasses provide the item count and the items,
 * and this class turns each item into a text row. Rows are inflated once and then reused through a
 * SpinnerViewHolder stored in the view's tag. selectedIndex is mutable state that subclasses and
 * callers read to know the current choice.
 */
package app.widget.spinner;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydario.commonlib.R;
import com.cydario.commonlib.helper.logger.LogUtilBase;
import com.cydario.commonlib.uikit.model.SecretSecurityModel;

public abstract class NiceSpinnerBaseAdapter extends BaseAdapter {


    public NiceSpinnerBaseAdapter( NiceSpinnerAdapterHolder adapterHolder) {
        this.selectedIndex = 0;
        this.adapterHolder = adapterHolder;
    }

    public final void setSelectedIndex(int index) {
        // The log shows the index being replaced, not the new one.
        LogUtilBase.INSTANCE.e("NiceSpinnerBaseAdapter", "setSelectedIndex: "+this.selectedIndex  );
        this.selectedIndex = index;
    }

    @Override
    public final long getItemId(int index) {
        return (long)index;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        TextView textViewSpinner;
        // A null convertView means no recycled row is available. Otherwise its tag must hold the
        // holder set in this branch.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.base_spinner_list_item, null);
            textViewSpinner = (TextView) convertView.findViewById(R.id.text_view_spinner);
            SpinnerViewHolder holder = new SpinnerViewHolder();
            holder.textView = textViewSpinner;
            convertView.setTag(holder);
        } else {
            textViewSpinner = ((SpinnerViewHolder) convertView.getTag()).textView;
        }

        Object item = this.getItem(position);
        String itemString;

        // SecretSecurityModel items show getSecretProblem; every other item, which must be
        // non-null, shows its toString.
        if (item instanceof SecretSecurityModel) {
            itemString = ((SecretSecurityModel) item).getSecretProblem();
        } else {
            itemString = item.toString();
        }

        textViewSpinner.setText(new SpannableString(itemString));
        return convertView;
    }



    public int selectedIndex;
    public final NiceSpinnerAdapterHolder adapterHolder;
}
