/*
 * Lets subclasses share a repository set by injectRepository, whose task is cancelled in a
 * background coroutine once the view model is cleared.
 */
package com.weldeza.common_data.viewmodel

import androidx.lifecycle.ViewModel
import com.weldeza.common_data.data.source.TasksRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    lateinit var repository: TasksRepository

    public override fun onCleared() {
        // If injectRepository never ran, reading the lateinit repository throws inside this
        // coroutine.
        GlobalScope.launch { repository.cancelTask() }
    }

    fun injectRepository(repository: TasksRepository) {
        this.repository = repository
    }

}
