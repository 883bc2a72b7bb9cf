package app.main.base.feature

/** The profile module's switch (1 = on); nothing in this build turns it on. */
object AccessibilityAppScanner {
    @JvmStatic
    var state: Int = 0
}
