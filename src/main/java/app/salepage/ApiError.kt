package app.salepage

/** A GraphQL error of the sale page queries (the Apollo error of the shortened family). */
typealias ApiError = i.d.a.h.e
