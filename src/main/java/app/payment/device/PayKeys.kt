package app.payment.device

import com.weldeza.bridge.paster.PasteManager

/** The pay backend's keys from the app's settings: requests are signed with the private key, answers checked with the public one. */
object PayKeys {
    @JvmStatic
    val signKey: String get() = PasteManager.INSTANCE.getPayPrivateKey()

    @JvmStatic
    val verifyKey: String get() = PasteManager.INSTANCE.getPayPublicKey()
}
