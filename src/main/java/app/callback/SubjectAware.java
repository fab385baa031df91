/*
 * Lets pager fragments receive MainPagerAdapter's shared snackbar subject when instantiated.
 */
package app.callback;

import io.reactivex.subjects.ReplaySubject;

public interface SubjectAware {
  void setPageSubject(ReplaySubject<SnackbarHolder> pageSubject);
}
