/*
 * Base view holder that runs ButterKnife binding on the item view and keeps that view in main,
 * which findViewById searches.
 */
package com.aldevia.main.adapters.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class Holder extends RecyclerView.ViewHolder {
	public View main;
	public Holder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		main = itemView;
	}

	protected  <T extends View> T findViewById(int id) {
		return main.findViewById(id);
	}

}
