/*
 * A view model that adds no members to BaseViewModel.
 */
package com.cydario.main.ui.viewmodel

import com.cydario.commonlib.business.viewmodel.BaseViewModel

class MassMailingViewModel : BaseViewModel()
