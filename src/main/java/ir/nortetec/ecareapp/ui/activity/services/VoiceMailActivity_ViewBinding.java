/*
 * Binds a VoiceMailActivity to its layout. The constructor finds the title, the switch and the
 * status text by id, then casts and stores each one on the activity. Clicks on the back and rules
 * buttons go through debounced listeners to the activity's onClick. The two clicked views are kept
 * in fields so that unbind can remove their listeners. unbind then clears the target and the three
 * view fields, and it throws if called a second time.
 */
package ir.nortetec.ecareapp.ui.activity.services;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ir.nortetec.ecareapp.R;

public class VoiceMailActivity_ViewBinding implements Unbinder{
  public VoiceMailActivity target;
  public View toolbarBackView;
  public View rulesButtonView;

  public VoiceMailActivity_ViewBinding(final VoiceMailActivity target, View source){
    this.target = target;

    View view;
    // findRequiredView throws when an id is absent, and castView throws when the view is not the
    // field's type, so a layout mismatch fails at bind time rather than later.
    target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitle'"), R.id.toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
    target.vamSwitch = Utils.castView(Utils.findRequiredView(source, R.id.voice_answering_machine_status_switch_voice_mail_activity, "field 'vamSwitch'"), R.id.voice_answering_machine_status_switch_voice_mail_activity, "field 'vamSwitch'", SwitchMaterial.class);
    target.vamStatusText = Utils.castView(Utils.findRequiredView(source, R.id.voice_answering_machine_status_tv_voice_mail_activity, "field 'vamStatusText'"), R.id.voice_answering_machine_status_tv_voice_mail_activity, "field 'vamStatusText'", TextView.class);
    // Looked up only so that a missing view fails the binding
    LinearLayout myVoiceMessagesLin = Utils.castView(Utils.findRequiredView(source, R.id.my_voice_messages_ll_voice_mail_activity, "field 'myVoiceMessagesLin'"), R.id.my_voice_messages_ll_voice_mail_activity, "field 'myVoiceMessagesLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_iv, "method 'onClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
        public void doClick(View p){
          target.onClick(p);
        }
      });
    view = Utils.findRequiredView(source, R.id.rules_btn_rules_layout, "method 'onClick'");
    rulesButtonView = view;
    // Both buttons share one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
        public void doClick(View p){
          target.onClick(p);
        }
      });
  }

  @Override
  public void unbind(){
    VoiceMailActivity target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.vamSwitch = null;
    target.vamStatusText = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    rulesButtonView.setOnClickListener(null);
    rulesButtonView = null;

  }
}
