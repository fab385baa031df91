/*
 * Two page states: a loading flag and an index position defaulting to 0.
 */
package i.a.search

sealed class SearchUiState {
    class LoadingState(val loading: Boolean) : SearchUiState()
    class IndexState(val position: Int = 0) : SearchUiState()
}
