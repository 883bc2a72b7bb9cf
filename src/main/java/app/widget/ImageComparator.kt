package app.widget

import com.weldeza.stepcount.home.data.Common

/** Orders recognition candidates by score, best first. */
class ImageComparator : Comparator<Common> {
    override fun compare(o1: Common, o2: Common): Int = o2.score.compareTo(o1.score)
}
