package app.sort

import model.Country

/** R8-merged comparator; the country picker's kind 2 orders countries by name. */
class SortComparator(private val kind: Int) : Comparator<Country> {

    override fun compare(a: Country, b: Country): Int = a.name.compareTo(b.name)
}
