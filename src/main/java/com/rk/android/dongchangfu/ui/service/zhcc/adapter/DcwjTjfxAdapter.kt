/*
 * Builds the statistics view of a questionnaire, where each row shows one question's title, a bar
 * list of its answers and a donut chart of the same answers. convert hands the row's answers to a
 * fresh DcwjTjfxOptionAdapter, which measures each answer against the total cou_ed. It also hands
 * them to setPieData, which measures them against the sum of their own counts, so the two
 * percentages agree only when cou_ed equals that sum. setCou must run before rows are bound,
 * because the total is copied into each option adapter at bind time and setCou redraws nothing.
 */
package com.rk.android.dongchangfu.ui.service.zhcc.adapter

import android.app.Activity
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.rk.android.dongchangfu.R
import com.rk.android.dongchangfu.ui.service.zhcc.entity.DcwjTjfxAnswerBean
import com.rk.android.dongchangfu.ui.service.zhcc.entity.DcwjTjfxQueBean

class DcwjTjfxAdapter(val mActivity: Activity) :
    BaseQuickAdapter<DcwjTjfxQueBean, BaseViewHolder>(R.layout.item_dcwj_tjfx) {

    /**
     * The total used as the denominator of the bar percentages. A value of 0 makes every bar show
     * 0%.
     */
    var cou_ed = 0


    /**
     * Sets a donut style: values shown as percentages, a white hole at 60% of the radius, and a
     * vertical legend at the top right, outside the chart.
     */
    private fun initHollowChart(pieChart: PieChart) {
        //使用百分比
        pieChart.setUsePercentValues(true)
        //摩擦系数
        pieChart.setDragDecelerationFrictionCoef(0.95f)
        //中心空心
        pieChart.setDrawHoleEnabled(true)
        pieChart.setHoleColor(Color.WHITE)
        pieChart.setTransparentCircleColor(Color.WHITE)
        pieChart.setTransparentCircleAlpha(90)
        //空心半径百分比
        pieChart.setHoleRadius(60f)
        //设置HoleView中心文字
        pieChart.setDrawCenterText(true)
        pieChart.setRotationEnabled(true)
        pieChart.setHighlightPerTapEnabled(true)

        pieChart.setTouchEnabled(true)
        pieChart.description = null//不显示描述

        //对应颜色Bar的描述
        val l = pieChart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.setDrawInside(false)
        l.xEntrySpace = 7f
        l.yEntrySpace = 0f
        l.yOffset = 0f
    }

    private fun setPieData(pieChart: PieChart, maps: List<DcwjTjfxAnswerBean>?) {
        if (maps==null) return
        val entries = ArrayList<PieEntry>()

        val colors = ArrayList<Int>()
        colors.add(Color.parseColor("#647797"))
        colors.add(Color.parseColor("#719FF9"))
        colors.add(Color.parseColor("#77E0B5"))

        for (c in ColorTemplate.JOYFUL_COLORS) colors.add(c)
        // The palette is three fixed colours plus one copy of the template. More than six answers
        // append the template twice more, and the chart reuses colours from the start when slices
        // outnumber them.
        if (maps.size>6){
            for (c in ColorTemplate.JOYFUL_COLORS) colors.add(c)
            for (c in ColorTemplate.JOYFUL_COLORS) colors.add(c)
        }



        for (index in 0 until maps.size ) {
            val dataBean  = maps[index]

            //饼状图模块的大小和对应数值
            if (dataBean.checkcou!=null){
                val couInt = dataBean.checkcou?.toInt()
                if (couInt != null) {
                    entries.add(PieEntry(couInt.toFloat(),dataBean.iden))
                }
            }

        }
        // With no slices the chart is hidden, but the empty data set is still assigned below.
        if (entries.size>0){
            pieChart.visibility = View.VISIBLE
        }else{
            pieChart.visibility = View.GONE
        }
        val pieDataSet = PieDataSet(entries, "")
        //模块显示数值
        pieDataSet.setDrawValues(true)
        //数值显示的位置
        pieDataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        //设置每个模块颜色
        pieDataSet.colors = colors
        val pieData = PieData(pieDataSet)

        pieData.setValueFormatter(PercentFormatter(pieChart))
        pieData.setValueTextSize(11f)
        pieData.setValueTextColors(colors)

        pieChart.data = pieData

        //动效
        pieChart.animateY(1400, Easing.EaseInOutQuad)
        // Clears any highlight left from the chart's previous binding.
        pieChart.highlightValues(null)
        pieChart.invalidate()

    }


    fun setCou(couEd: Int) {
        cou_ed =   couEd
    }

    override fun convert(helper: BaseViewHolder, item: DcwjTjfxQueBean) {

        val rcyOption = helper.getView<RecyclerView>(R.id.rcyOption)
        val pieChart = helper.getView<PieChart>(R.id.pieChart)


        val adapterPosition = helper.adapterPosition
        val title = item.title
        if (title!=null){
            helper.setText(R.id.tvTitle, "$adapterPosition. $title")
        }


        val adapter=DcwjTjfxOptionAdapter(cou_ed)
        rcyOption.layoutManager = LinearLayoutManager(mActivity)
        rcyOption.adapter = adapter
        adapter.setNewData(item.maps)

        initHollowChart(pieChart)
        setPieData(pieChart,item.maps)

    }

}
