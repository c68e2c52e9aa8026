/*
 * Stands in for the backend's live rooms: rooms kept in memory, listed by category and page.
 */
package com.dortaren.stub

import com.dortaren.core.model.PageResult
import com.dortaren.core.model.Room
import java.util.concurrent.CopyOnWriteArrayList

val StubServer.rooms: CopyOnWriteArrayList<Room> get() = area("rooms") { CopyOnWriteArrayList<Room>() }

private const val PAGE_SIZE = 20

fun StubServer.installLive() {
    route("GET", "/api/v1/live/home") { call ->
        val category = call.query("category").orEmpty()
        val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val matching = rooms.filter { it.status == "live" && (category.isEmpty() || it.category == category) }
        val items = matching.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        okOf(PageResult(items = items, hasMore = page * PAGE_SIZE < matching.size, total = matching.size))
    }
}
