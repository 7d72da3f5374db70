/*
 * Grid of image cells, up to three rows, that reuses its child views across data updates.
 * setImagesData picks a row and column count from the item count and grows or trims the children
 * to match. layoutChildrenView then sets this view's height and places each child with explicit
 * layout calls; onLayout is empty, so placement happens only there. A click on a cell reaches the
 * AdapterView listener with that cell's index.
 */
package com.evvemex.visualglow.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.evvemex.visualglow.model.ImageModel;
import com.evvemex.visualglow.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class DynamicImageLayout extends ViewGroup {

	/**
	 * The previous list, compared against the new one to reconcile child counts; null until the
	 * first non-empty list arrives.
	 */
	private List listData;

	private int rows;

	private int columns;

	private int totalWidth;

	private int gap;

	/**
	 * Cell height as a multiple of cell width, where 1 gives squares; it is read only in
	 * layoutChildrenView, so set it before setImagesData.
	 */
	private double itemRate = 1;

	public DynamicImageLayout(Context context) {
		this(context, null);
	}

	public DynamicImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		int scWidth = AppUtil.getScreenWidth(context);

		// Grid width is the screen width minus 50dp, fixed at construction; the measured width is
		// never consulted.
		totalWidth = scWidth - AppUtil.dp2px(context, 50);
		gap = AppUtil.dp2px(context, 10);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

	}
	
	private void layoutChildrenView() {
		int n = listData.size();
		// A cell is a third of the width whatever the column count: with totalWidth 1000 and gap
		// 30, (1000 - 60) / 3 = 313 pixels.
		int singleWidth = (totalWidth - gap * 2) / 3;

		int singleHeight = (int) (singleWidth * itemRate);
		// Layout params must already exist, from a parent or XML, because they are read and
		// changed here.
		ViewGroup.LayoutParams params = getLayoutParams();
		// For example, two rows of 313-pixel cells with a 30-pixel gap give 313*2 + 30 = 656.
		params.height = singleHeight * rows + gap * (rows - 1);
		setLayoutParams(params);

		for (int i = 0; i < n; ++i) {

			PowerImageView iv = (PowerImageView) getChildAt(i);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

			iv.setImageUrl(((ImageModel) listData.get(i)).getUrl(), 300);
			int[] position = findPosition(i);
			int l = (singleWidth + gap) * position[1];
			int t = (singleHeight + gap) * position[0];
			int r = l + singleWidth;
			int b = t + singleHeight;

			iv.layout(l, t, r, b);
		}

	}

	public void setItemRate(double rate) {
		itemRate = rate;
	}

	/**
	 * Maps an index to row and column in row-major order: with 3 columns, child 4 is row 1, column
	 * 1. An index beyond rows*columns falls back to row 0, column 0.
	 */
	private int[] findPosition(int childNum) {
		int[] position_row_col = new int[2];
		for (int r = 0; r < rows; ++r) {
			for (int c = 0; c < columns; ++c) {
				if (columns * r + c == childNum) {
					position_row_col[0] = r;
					position_row_col[1] = c;
					break;
				}
			}
		}
		return position_row_col;
	}

	public void setImagesData(List<ImageModel> listData) {
		if (listData == null || listData.isEmpty()) {
			return;
		}

		generateChildrenLayout(listData.size());

		if (this.listData == null) {
			for (int i = 0; i < listData.size(); ++i) {
				PowerImageView iv = generateImageView();
				addView(iv, generateDefaultLayoutParams());
			}
		} else {
			int oldViewCount = this.listData.size();
			int newViewCount = listData.size();
			if (oldViewCount > newViewCount) {
				// Surplus children are removed from the end, so the remaining ones keep the
				// indexes their click handlers captured.
				removeViews(newViewCount, oldViewCount - newViewCount);
			} else if (oldViewCount < newViewCount) {
				for (int i = 0; i < newViewCount - oldViewCount; ++i) {

					PowerImageView iv = generateImageView();
					addView(iv, generateDefaultLayoutParams());

				}
			}
		}

		this.listData = listData;
		layoutChildrenView();
	}

	/**
	 * Collects the URIs of visible children in child order, skipping nulls.
	 */
	public ArrayList<Uri> getImageUri() {
		ArrayList<Uri> data = new ArrayList<Uri>();
		for(int i=0;i<getChildCount();i++){
			PowerImageView imagerView = (PowerImageView)getChildAt(i);
			if(imagerView.getVisibility() == View.VISIBLE){
				Uri uri = imagerView.getImageUri();
				if(uri !=null){
					data.add(uri);
				}
			}
		}
		return data;
	}

	private void generateChildrenLayout(int amount) {
		// 1 to 3 items give one row of that many columns, 4 give 2x2, 5 or 6 give 2x3, and more
		// give 3x3; a tenth image or later is placed at row 0, column 0.
		if (amount <= 3) {
			rows = 1;
			columns = amount;

		} else if (amount <= 6) {
			rows = 2;
			columns = 3;
			if (amount == 4) {
				columns = 2;
			}

		} else {
			rows = 3;
			columns = 3;
		}
	}

	AdapterView.OnItemClickListener onItemClickListener;

	private PowerImageView generateImageView() {
		// The captured index equals the child's position, because children are only appended or
		// trimmed from the end; it is passed as the position, with a null AdapterView.
		final int index = getChildCount();
		final PowerImageView iv = new PowerImageView(getContext());
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		iv.setColorFilter();
		iv.setFocusable(true);
		iv.setCornerRadius(AppUtil.dp2px(getContext(), 5));
		iv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(null, v, index, v.getId());
				}
			}
		});
		return iv;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		onItemClickListener = listener;
	}

}
