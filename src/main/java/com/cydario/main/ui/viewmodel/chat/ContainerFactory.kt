/*
 * Each call to this shared lambda builds a new Container.
 */
package com.cydario.main.ui.viewmodel.chat

import com.cydario.main.model.Container

internal val containerFactory: () -> Container = { Container() }
