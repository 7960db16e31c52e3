/*
 * Copies the checked state of one of seven switches on the team management screen into the
 * matching Boolean LiveData of TeamManagerViewModel. This is the inverse half of two-way binding
 * for those switches. Each instance holds the screen's binding and a callback id. onChange picks
 * the switch by id, reads isChecked, fetches the view model through getViewModel(), and sets the
 * value only when neither the view model nor the LiveData is null. Ids 0 to 5 have their own
 * cases, and every other id goes to the ban screen video switch.
 */
package app.ui.listener;

import com.cydario.main.databinding.ActivityTeamManagerBindingImpl;

/**
 * 将群管理页面各开关的状态写回 viewModel
 */
public final class TeamManagerSwitchListener implements androidx.databinding.InverseBindingListener {
    /**
     * Ids map to switches as follows: 0 is memberLook, 1 teamRank, 2 mute, 3 saveImgVideo, 4
     * sendGroupVote, 5 notification, and anything else banScreenVideo.
     */
    public final int mCallbackId;
    /**
     * Typed as the concrete binding, so no cast is needed, and passing a different binding class
     * fails at compile time rather than at runtime.
     */
    public final ActivityTeamManagerBindingImpl mSelf;
    /**
     * No range check on the id; a value such as 6 or -1 silently drives the default branch.
     */
    public TeamManagerSwitchListener(ActivityTeamManagerBindingImpl self, int id) {
        this.mCallbackId = id;
        this.mSelf = self;
    }
    /**
     * Must run on the main thread because it calls MutableLiveData.setValue. The view model is
     * read again from the binding on every call, so whichever view model is bound at that moment
     * receives the value.
     */
    @Override
    public final void onChange() {
        // mCallbackId 决定写回哪一个开关的值
        switch(mCallbackId) {
            // Example: the user turns teamRankSwitch off, so checked is false, and isTeamRank()
            // receives false.
            case 1: {
                // Inverse of com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.isTeamRank
                boolean checked = mSelf.teamRankSwitch.isChecked();
                // viewModel.isTeamRank()
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsTeamRank = null;
                // viewModel
                com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel = mSelf.getViewModel();
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A null view model drops the change silently. The switch keeps its new position
                // even though nothing is stored.
                if (viewModelJavaLangObjectNull) {




                    viewModelIsTeamRank = viewModel.isTeamRank();
                    // A null LiveData returned by isTeamRank() also makes the change a no-op.
                    if (viewModelIsTeamRank != null) {

                        // viewModel.isTeamRank().setValue(((boolean) (checked)))
                        viewModelIsTeamRank.setValue(((boolean) (checked)));
                    }
                }
                break;
            }
            case 2: {
                // Inverse of com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.isMute
                boolean checked = mSelf.muteSwitch.isChecked();
                // viewModel
                com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel = mSelf.getViewModel();
                // viewModel.isMute()
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMute = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelIsMute = viewModel.isMute();
                    // Same two guards as the other cases: both the view model and isMute() must be
                    // non-null before the write happens.
                    if (viewModelIsMute != null) {

                        // viewModel.isMute().setValue(((boolean) (checked)))
                        viewModelIsMute.setValue(((boolean) (checked)));
                    }
                }
                break;
            }
            case 3: {
                // Inverse of com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.isSaveImgVideo
                boolean checked = mSelf.saveImgVideoSwitch.isChecked();
                // viewModel
                com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel = mSelf.getViewModel();
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.isSaveImgVideo()
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSaveImgVideo = null;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelIsSaveImgVideo = viewModel.isSaveImgVideo();
                    if (viewModelIsSaveImgVideo != null) {

                        // viewModel.isSaveImgVideo().setValue(((boolean) (checked)))
                        viewModelIsSaveImgVideo.setValue(((boolean) (checked)));
                    }
                }
                break;
            }
            case 4: {
                // Inverse of com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.isSendGroupVote
                boolean checked = mSelf.sendGroupVoteSwitch.isChecked();
                // viewModel.isSendGroupVote()
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSendGroupVote = null;
                // viewModel
                com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel = mSelf.getViewModel();
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Example: checking sendGroupVoteSwitch stores true in isSendGroupVote, and
                    // unchecking it stores false.
                    viewModelIsSendGroupVote = viewModel.isSendGroupVote();
                    if (viewModelIsSendGroupVote != null) {

                        // viewModel.isSendGroupVote().setValue(((boolean) (checked)))
                        viewModelIsSendGroupVote.setValue(((boolean) (checked)));
                    }
                }
                break;
            }
            case 5: {
                // Inverse of com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.isNotification
                boolean checked = mSelf.notificationSwitch.isChecked();
                // viewModel
                com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel = mSelf.getViewModel();
                // viewModel.isNotification()
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsNotification = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelIsNotification = viewModel.isNotification();
                    if (viewModelIsNotification != null) {

                        // viewModel.isNotification().setValue(((boolean) (checked)))
                        viewModelIsNotification.setValue(((boolean) (checked)));
                    }
                }
                break;
            }
            // Case 0 comes after case 5 in the text, but case order does not affect matching. Each
            // case ends with break, so no branch falls through into the next.
            case 0: {
                // Inverse of com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.isMemberLook
                boolean checked = mSelf.memberLookSwitch.isChecked();
                // viewModel
                com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel = mSelf.getViewModel();
                // viewModel.isMemberLook()
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMemberLook = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelIsMemberLook = viewModel.isMemberLook();
                    if (viewModelIsMemberLook != null) {

                        // viewModel.isMemberLook().setValue(((boolean) (checked)))
                        viewModelIsMemberLook.setValue(((boolean) (checked)));
                    }
                }
                break;
            }
            // Reached for every id other than 0 to 5, which ties any unexpected id to the ban
            // screen video setting.
            default: {
                // Inverse of com.cydario.main.ui.viewmodel.team.TeamManagerViewModel.isBanScreenVideoOpen
                boolean checked = mSelf.banScreenVideoSwitch.isChecked();
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cydario.main.ui.viewmodel.team.TeamManagerViewModel viewModel = mSelf.getViewModel();
                // viewModel.isBanScreenVideoOpen()
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsBanScreenVideoOpen = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Boxing checked to Boolean means this LiveData receives only true or false
                    // from this path, never null.
                    viewModelIsBanScreenVideoOpen = viewModel.isBanScreenVideoOpen();
                    if (viewModelIsBanScreenVideoOpen != null) {

                        // viewModel.isBanScreenVideoOpen().setValue(((boolean) (checked)))
                        viewModelIsBanScreenVideoOpen.setValue(((boolean) (checked)));
                    }
                }
                break;
            }
        }
    }
}
