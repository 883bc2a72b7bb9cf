package com.weldeza.common_data.api

import app.net.base.api.BaseApi
import app.net.http.callback.task.Callback2

class MTaskInitializer(val owner: BaseApi) : () -> Callback2 {

    class MTaskCallback()
        : Callback2() {}

    override operator fun invoke(): Callback2 {
        // Never returns: the owner accessor is called and a NullPointerException follows.
        BaseApi.accessTask(owner)
        throw NullPointerException()
    }

}
