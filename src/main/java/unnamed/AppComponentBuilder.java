/*
 * Builds an AppComponent from an Application. setApplication must first be given a non-null value,
 * or build fails its requirement check.
 */
package unnamed;

import android.app.Application;

import java.util.Objects;

public final class AppComponentBuilder {
   public Application application;

   public AppComponentBuilder(AppModule module) {
   }

   public final AppComponent build() {
      BuilderChecks.checkBuilderRequirement(this.application, Application.class);
      return new AppComponentImpl(this.application, null);
   }

   public final AppComponentBuilder setApplication(Application application) {
      Objects.requireNonNull(application);
      this.application = application;
      return this;
   }
}
