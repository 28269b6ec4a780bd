/*
 * Builds the done screen as a DoneFragmentImpl, the subclass that inflates the layout and wires
 * the presenter and button, and gives it the builder's argument Bundle.
 */
package co.sytenia.android.ui.signup.done;

import org.androidannotations.api.builder.FragmentBuilder;

public class DoneFragmentBuilder extends FragmentBuilder<DoneFragmentBuilder, DoneFragment> {

  @Override
  public DoneFragment build() {
    DoneFragmentImpl fragment_ = new DoneFragmentImpl();
    fragment_.setArguments(args);
    return fragment_;
  }

}
