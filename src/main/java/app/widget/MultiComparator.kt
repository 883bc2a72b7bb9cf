package app.widget

import com.weldeza.stepcount.home.data.Multi

/** Orders recognition candidates by score, best first. */
class MultiComparator : Comparator<Multi> {
    override fun compare(o1: Multi, o2: Multi): Int = o2.score.compareTo(o1.score)
}
