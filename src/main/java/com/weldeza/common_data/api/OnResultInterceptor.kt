/*
 * Forwards each task result, code and message unchanged to the owner's callback through onResult.
 */
package com.weldeza.common_data.api

import app.net.base.api.BaseApi

class OnResultInterceptor(val owner: BaseApi) : (Any?, Int, String) -> Unit {

    override fun invoke(task: Any?, code: Int, message: String) {
        owner.callback.onResult(task, code, message)
    }

}
