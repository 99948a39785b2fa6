/*
 * Supplies a fixed menu of three rows for a list widget. Each row shows the icon and label found
 * at the same index in two parallel resource-id arrays. getItem returns null and getItemId returns
 * 0 for every row, so callers can only work by position.
 */
package rro.br.com.babinhapro.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import rro.br.com.babinhapro.R;

public class OutrosAdapter extends BaseAdapter {

	private Activity activity;

	/**
	 * The row count comes from this array, so mLabelMenu must keep the same length and order.
	 */
	private Integer[] mImagensMenu = {
            R.drawable.babinhapro,
            R.drawable.crazy,
            R.drawable.itstime
    };

	private Integer[] mLabelMenu = {
            R.string.babinhapro,
            R.string.crazy,
            R.string.itstime
    };


	public OutrosAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return mImagensMenu.length;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(final int position, View modificar, ViewGroup pai) {
		View retorno = modificar;
		// A row is inflated only when there is no view to reuse; a reused row gets this position's
		// icon and label too.
		if( modificar == null) {
			LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			retorno = layoutInflater.inflate(R.layout.item_menu_principal,null);
		}
		ImageView imageViewIcon = (ImageView) retorno.findViewById(
				R.id.textViewIconItemMenuPrincipal);
		imageViewIcon.setImageResource(mImagensMenu[position]);
		TextView textViewLegenda = (TextView) retorno.findViewById(
				R.id.textViewItemMenuPrincipal);
		// The label is a string resource id, so setText(int) looks the text up from resources.
		textViewLegenda.setText(mLabelMenu[position].intValue());
		return retorno;
	}
}
