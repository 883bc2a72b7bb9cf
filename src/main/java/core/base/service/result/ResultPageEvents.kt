package core.base.service.result

import com.weldeza.bridge.home.ResultPage

/** The analytics name of a result page: the name of its result type. */
object ResultPageEvents {
    @JvmStatic
    fun eventName(page: ResultPage): String = page.type.name
}
