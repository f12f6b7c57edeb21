/*
 * Draws one column of a PM2.5 line chart: a dot for the current item plus half-segments toward the
 * midpoints shared with its neighbours, so adjacent columns placed side by side form one
 * continuous line. setData must run before drawing. It scales values between the smallest non-zero
 * value and the largest into maxDistance pixels, with larger values drawn higher. A value of 0
 * counts as missing: no dot is drawn for it and no segment is drawn toward it.
 */
package com.rk.android.dongchangfu.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;

import java.util.List;

public class ValueLineView extends View {

	public int index; 
	public List<ZhanDianDetail> details; 
	
	/**
	 * All three Y values include an 8-pixel offset equal to the dot radius.
	 */
	public float currentY;   //辅助点的Y轴坐标
	public float prevY;
	public float nextY;
	public Paint dotPaint;		//辅助圆点画笔
	public Paint linePaint;	//辅助线画笔
	public int lineColor;		//辅助线的颜色
	public float itemWidth;

	public ValueLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		lineColor=context.getResources().getColor(R.color.white);
		initPaints();
	}

	public ValueLineView(Context context) {
		 super(context);
		lineColor=context.getResources().getColor(R.color.white);
		initPaints();
	}
	
	//初始化画笔
	public final void initPaints(){
		dotPaint=new Paint();
		dotPaint.setAntiAlias(true);
		dotPaint.setColor(lineColor);
		
		linePaint=new Paint();
		linePaint.setColor(lineColor);
		linePaint.setAntiAlias(true);
		linePaint.setStrokeWidth(4);
		linePaint.setStyle(Paint.Style.FILL);
		//初始化辅助点的Y值坐标
		currentY=0;
		prevY=0;
		nextY=0;
	}
	
	//绘制辅助点和辅助线
	@Override
	public void onDraw(Canvas canvas) {
		
		// Before setData runs, details is null and nothing is drawn.
		if(details==null){
			return;
		}
		if (details.get(index).getWuRanWu().getIntPm25()==0){
			return;	
		}
		canvas.drawCircle(itemWidth/2, currentY, 8.0F, dotPaint);
		// The first column draws only its right half and the last only its left half. For a single
		// item, index 0 asks for item 1, which throws, so only the dot is drawn.
		if(index==0){//绘制第一个项目辅助点的辅助线
			try{
				if (details.get(index+1).getWuRanWu().getIntPm25()==0){
					 return;
				 }
			}catch(Exception ex){
				return;
			}
			canvas.drawLine(itemWidth/2, currentY, itemWidth, nextY, linePaint);
		}else if(index==details.size()-1){//绘制最后一个项目辅助点的辅助线
			try{
				if (details.get(index-1).getWuRanWu().getIntPm25()==0){
					 return;
				 }
			}catch(Exception ex){
				return;
			}
			canvas.drawLine(0, prevY, itemWidth/2, currentY, linePaint);
		}else{
			//绘制中间项目辅助点的辅助线
			try {
				// A middle column draws each half only when that neighbour is non-zero, so a gap
				// in the data breaks the line.
				if (details.get(index+1).getWuRanWu().getIntPm25()!=0){
					 canvas.drawLine(itemWidth/2, currentY, itemWidth, nextY, linePaint);
				 }
				if (details.get(index-1).getWuRanWu().getIntPm25()!=0){
					 canvas.drawLine(0, prevY, itemWidth/2, currentY, linePaint);
				 }
			} catch (Exception e1) {
			}
			
		}
		
	}

	/**
	 * 设置View的数据
	 * 
	 * @param details
	 *            数据集
	 * @param index
	 *            当前的位置
	 * @param maxDistance
	 *            每个项目之间的最大纵向距离数
	 * @param itemWidth
	 *            每个项目的宽度
	 */
	public void setData(List<ZhanDianDetail> details, int index, float maxDistance, float itemWidth) {
		this.details = details;
		this.index = index;
		this.itemWidth = itemWidth;
				
		// Both bounds start at the first value; the min test skips zeros and replaces a zero seed,
		// so values [0, 30, 50] give max 50 and min 30.
		int maxValue =details.get(0).getWuRanWu().getIntPm25();
		int minValue = details.get(0).getWuRanWu().getIntPm25();
		for (ZhanDianDetail h : details) {
			if (h!=null && h.getWuRanWu().getIntPm25() > maxValue) {
				maxValue = h.getWuRanWu().getIntPm25();
			}
			if (h!=null && h.getWuRanWu().getIntPm25() != 0 && (minValue == 0 || h.getWuRanWu().getIntPm25() < minValue)) {
				minValue = h.getWuRanWu().getIntPm25();
			}
		}
		// 每单位数值对应的纵向距离
		double unitValue = 0;
		if (maxValue!=minValue){
			// Pixels per unit of value; with maxDistance 100, max 50 and min 30 this is 5, so a
			// value of 40 sits at y 50. If all values are equal it stays 0 and every point lies at
			// the top.
			unitValue = maxDistance / (maxValue - minValue);
		}
		// 当前点的Y轴坐标
		currentY = (float) (unitValue * (maxValue - details.get(index).getWuRanWu().getIntPm25()));
		// 辅助线两端的Y轴坐标
		if (index == 0) {
			prevY = currentY;
			if (index == details.size() - 1) {
				nextY = currentY;
			} else {
				// nextY is the midpoint with the next item; values 40 and 30 give y 50 and 100, so
				// nextY is 75 before the offset.
				double pointY = (unitValue
						* (maxValue - details.get(index).getWuRanWu().getIntPm25()) + unitValue
						* (maxValue - details.get(index + 1).getWuRanWu().getIntPm25())) / 2;
				nextY = (float) pointY;
			}
		} else if (index == details.size() - 1) {
			nextY = currentY;
			double pointY =(unitValue * (maxValue - details.get(index).getWuRanWu().getIntPm25()) + unitValue
					* (maxValue - details.get(index-1).getWuRanWu().getIntPm25()))/2;
			prevY = (float) pointY;
		} else {
			double pointY =(unitValue * (maxValue - details.get(index).getWuRanWu().getIntPm25()) + unitValue
					* (maxValue - details.get(index-1).getWuRanWu().getIntPm25()))/2;
			prevY = (float) pointY;
			pointY = (unitValue * (maxValue - details.get(index).getWuRanWu().getIntPm25()) + unitValue
					* (maxValue - details.get(index+1).getWuRanWu().getIntPm25()))/2;
			nextY = (float) pointY;
		}
		
		// 加上圆点半径的偏移
		currentY += 8.0F;
		prevY += 8.0F;
		nextY += 8.0F;
	}

}
