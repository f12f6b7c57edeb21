/*
 * A LinearLayout that shows one project's name, responsible unit, person, phone and three
 * investment figures, with two links to the project's details and video list. It has to be built
 * through the Activity constructor, which inflates the layout, finds every text view and wires
 * both links. showProject then fills the labels and remembers the bean. onClick passes that bean
 * as the "key_entity" extra to whichever screen the tapped link opens, and until showProject has
 * run, taps are ignored.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.view;

import app.json.CommonHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectDetailsActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.ProjectVideoListActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectBean;

import app.nav.AppUtils2;

public class ProjectMarkerInfoView extends LinearLayout implements View.OnClickListener {

  /**
   * Used only to start the detail and video screens from onClick.
   */
  public Activity activity;
  public TextView nameText;
  public TextView unitText;
  public TextView personText;
  public TextView phoneText;
  public TextView totalInvestText;
  public TextView plannedInvestText;
  public TextView yearCompleteText;
  public TextView detailsText;
  public TextView videoText;
  public ProjectBean project;

  /**
   * Inflates nothing, so every text view stays null and no link is wired when only this
   * constructor is used.
   */
  public ProjectMarkerInfoView(Context context) {
    super(context);
  }

  public ProjectMarkerInfoView(Activity activity) {
    // The view itself gets the application context, but the layout below is inflated with the
    // activity, so the child views use the activity's context.
    this(activity.getApplicationContext());

    this.activity = activity;
    LayoutInflater inflater = LayoutInflater.from(activity);
    // Passing attachToRoot true adds the layout under this view and returns this view, so the
    // lookups below search this layout.
    View view = inflater.inflate(R.layout.view_major_project_marker, this, true);

    nameText = view.findViewById(R.id.tvEntName);
    unitText = view.findViewById(R.id.tvVal1);
    personText = view.findViewById(R.id.tvVal2);
    phoneText = view.findViewById(R.id.tvVal3);
    totalInvestText = view.findViewById(R.id.tvVal4);
    plannedInvestText = view.findViewById(R.id.tvVal5);
    yearCompleteText = view.findViewById(R.id.tvVal6);
    detailsText = view.findViewById(R.id.tvProjectDetails);
    videoText = view.findViewById(R.id.tvVideo);

    detailsText.setOnClickListener(this);
    videoText.setOnClickListener(this);
  }

  @SuppressLint("SetTextI18n")
  public void showProject(ProjectBean project) {
    this.project = project;

    nameText.setText(project.getName());
    // Each line is a fixed label followed by the bean value. For example, a total investment of
    // 1200 is shown as 计划总投资(万元):1200.
    unitText.setText(CommonHelper.newStringBuilder("责任单位:").append(project.getDistrictDeptName()).toString());
    personText.setText(CommonHelper.newStringBuilder("负责人:").append(project.getProjectPersonLiableName()).toString());
    phoneText.setText(CommonHelper.newStringBuilder("负责人手机号:").append(project.getProjectPersonPhone()).toString());
    totalInvestText.setText(CommonHelper.newStringBuilder("计划总投资(万元):").append(project.getTotalInvestment()).toString());
    plannedInvestText.setText(CommonHelper.newStringBuilder("年计划投资(万元):").append(project.getPlannedInvestment()).toString());
    yearCompleteText.setText(CommonHelper.newStringBuilder("年累计投资(万元):").append(project.getYearComplete()).toString());
  }

  @Override
  public void onClick(View v) {
    // Nothing has been shown yet, so neither link has a project to open.
    if (project == null) {
      return;
    }

    Intent intent = new Intent();
    // Both target screens receive the same bean under the same key; only the activity class
    // differs.
    intent.putExtra("key_entity", project);
    switch (v.getId()) {
      case R.id.tvProjectDetails:
        AppUtils2.startActivity(activity, ProjectDetailsActivity.class, intent);
        break;
      case R.id.tvVideo:
        AppUtils2.startActivity(activity, ProjectVideoListActivity.class, intent);
        break;
      default:
        break;
    }
  }
}
