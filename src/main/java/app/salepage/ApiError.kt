package app.salepage

import com.apollographql.apollo.api.Error

/** A GraphQL error of the sale page queries (the Apollo error of the shortened family). */
typealias ApiError = Error
